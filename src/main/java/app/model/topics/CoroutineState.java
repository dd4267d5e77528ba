/*
 * Declares three constants, COROUTINE_SUSPENDED, UNDECIDED and RESUMED, with no fields or methods.
 */
package app.model.topics;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;
}
