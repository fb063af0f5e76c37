package branotia;

/**
 * What the bank page is told at the end of a flow: the action, and either the error with its
 * message or, for a completed authentication, the auth id and the transaction reference.
 */
public final class AuthResult {
    public final ActionCode actionCode;
    public final ErrorCode errorCode;
    public final String message;
    public final String authId;

    public AuthResult(ActionCode actionCode, ErrorCode errorCode, String message) {
        this.actionCode = actionCode;
        this.errorCode = errorCode;
        this.message = message;
        this.authId = null;
    }

    public AuthResult(ActionCode actionCode, String authId, String txnRef) {
        this.actionCode = actionCode;
        this.errorCode = null;
        this.message = txnRef;
        this.authId = authId;
    }
}
