/*
 * Failure categories carried in PrintException's kind field.
 */
package app.printer;

public enum ErrorKind {
    BAD_LOGIN,
    TOO_MANY_ATTEMPTS,
    NOT_ALLOWED,
    NO_OUTLETS,
    LIMIT,
    NETWORK,
    OTHER
}
