/*
 * Wraps a response code and a message; success means the code equals BillingHelper.OK, and
 * toString joins both, so message "Done" with code 0 reads "Done (response 0)".
 */
package com.solretor.woord.billing;

/**
 * The outcome of a billing operation: the service's response code, 0 for success, and a message.
 */
public class BillingResult {
    final int response;
    final String message;

    BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == BillingHelper.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response " + response + ")";
    }
}
