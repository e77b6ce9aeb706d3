package mira.hotspot.vpn.shield.proxy.event;

/**
 * Posted on EventBus when a support request has updates.
 */
public class TicketsHasUpdateEvent {
}
