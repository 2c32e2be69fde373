/*
 * Abstract holder of a policy and a volatile int buffer; volatile makes updates to the buffer
 * reference visible across threads.
 */
package com.soltavik.cache.schedule.policy2;

import java.nio.IntBuffer;
import java.security.Policy;

abstract class PolicyHolder {
    protected Policy policy;
    volatile IntBuffer intBuffer;
}
