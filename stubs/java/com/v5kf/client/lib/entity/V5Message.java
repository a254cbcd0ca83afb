// Stand-in for the V5KF SDK message base type (not served by any registry).
package com.v5kf.client.lib.entity;

public class V5Message {
}
