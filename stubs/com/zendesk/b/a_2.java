// Stand-in for the support SDK's error.
package com.zendesk.b;

public class a_2 {
}
