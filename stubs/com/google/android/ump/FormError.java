// Stand-in for com.google.android.ump:user-messaging-platform (not served).
package com.google.android.ump;

public class FormError {

    public FormError(int errorCode, String message) {
    }
}
