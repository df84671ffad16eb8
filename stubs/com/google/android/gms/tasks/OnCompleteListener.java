/*
 * Stand-in for Google Play services' OnCompleteListener (com.google.android.gms.tasks), which no
 * registry here serves: told when a Task completes.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
