package app.map2;

import welratec.trakzee.network.ApiResponse;

public final class ViewResultMapperKt {
    /**
     * Null data on a successful response is reported as a Failure. The message of every Failure
     * comes from the exception built from the response message.
     */
    public static final <T> ViewResult<T> toViewResult(ApiResponse<T> response) {
        if (response.isSuccess()) {
            T data = response.getData();
            if (data == null) {
                return new ViewResult.Failure(new IllegalStateException(response.getMessage()), null, 2, null);
            } else {
                return new ViewResult.Success<>(data);
            }
        } else {
            String message = response.getMessage();
            // No message gives a plain Exception; a non-empty one gives an IllegalStateException.
            return message == null || message.length() == 0 ? new ViewResult.Failure(new Exception(response.getMessage()), null, 2, null) :
                    new ViewResult.Failure(new IllegalStateException(response.getMessage()), null, 2, null);
        }
    }
}
