package app.map2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same shape as Result: Success with data or Failure with an exception and message, limited to
 * nested subclasses.
 */
public abstract class ViewResult<T> {
    private ViewResult() {
    }

    public ViewResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Success<T> extends ViewResult<T> {
        private final T data;

        public final T getData() {
            return this.data;
        }

        public Success(T data) {
            super();
            this.data = data;
        }
    }

    /**
     * Raw supertype lets one Failure stand in for ViewResult<T> of any T.
     */
    public static final class Failure extends ViewResult {
        private final Exception exception;
        private final String message;

        public final Exception getException() {
            return this.exception;
        }

        public final String getMessage() {
            return this.message;
        }

        public Failure(Exception exception, String message) {
            super();
            this.exception = exception;
            this.message = message;
        }

        // Falls back to the exception's own message when bit 2 of the mask is set
        public Failure(Exception exception, String message, int mask, DefaultConstructorMarker marker) {
            this(exception, (mask & 2) != 0 ? localizedMessageOf(exception) : message);
        }

        private static String localizedMessageOf(Exception exception) {
            String message = exception.getLocalizedMessage();
            // Throws if the exception has no localized message, which the mask-2 constructor
            // relies on.
            Intrinsics.checkNotNull(message);
            return message;
        }
    }
}
