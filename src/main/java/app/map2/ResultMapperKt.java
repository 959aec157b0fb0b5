package app.map2;

import welratec.trakzee.network.ApiResponse;

public final class ResultMapperKt {
    /**
     * A successful response with null data becomes a Failure. Every Failure here takes its message
     * from the exception, which wraps the response message.
     */
    public static final <T> Result<T> toResult(ApiResponse<T> response) {
        if (response.isSuccess()) {
            T data = response.getData();
            if (data == null) {
                return new Result.Failure(new IllegalStateException(response.getMessage()), null, 2, null);
            } else {
                return new Result.Success<>(data);
            }
        } else {
            String message = response.getMessage();
            // An empty or null message yields a plain Exception; any other message yields an
            // IllegalStateException.
            return message == null || message.length() == 0 ? new Result.Failure(new Exception(response.getMessage()), null, 2, null) : new Result.Failure(new IllegalStateException(response.getMessage()), null, 2, null);
        }
    }
}
