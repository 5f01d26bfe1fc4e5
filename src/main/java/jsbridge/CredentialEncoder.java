/*
 * A native handler the page calls by name through the message-handle plugin: it gets the call's
 * argument as text and returns the answer.
 */
package jsbridge;

public interface CredentialEncoder {

    Object handle(String data) throws Exception;
}
