/*
 * Raised by BillingHelper.startAsync, with a message naming the requested operation and the one
 * still running.
 */
package com.solretor.woord.billing;

/**
 * Thrown when a billing operation starts while another one is still running.
 */
public class AsyncInProgressException extends Exception {
    AsyncInProgressException(String message) {
        super(message);
    }
}
