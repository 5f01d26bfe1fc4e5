/*
 * Holds the listener through which a tool request (the scanned device reset request) reports its
 * outcome back to a screen.
 */
package response;

public final class ResponseConverter {

    private ResponseConverter() {
    }

    /**
     * Gets the result code of a tool request (1 is success) and the server's message, if any.
     */
    public interface ToolResultListener {
        void onToolResult(int resultCode, String resultMessage);
    }
}
