package app.map2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Either Success carrying data or Failure carrying an exception and a message; Value holds an
 * untyped object. All subclasses are nested so they can reach the private constructor.
 */
public abstract class Result<T> {
    private Result() {
    }

    public Result(DefaultConstructorMarker marker) {
        this();
    }

    public  static final class Success<T> extends Result<T> {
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
     * Extends the raw type so a single Failure can be returned as Result<T> for any T.
     */
    public static final class Failure extends Result {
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
            // A null localized message throws here, so the mask-2 constructor needs an exception
            // that carries a message.
            Intrinsics.checkNotNull(message);
            return message;
        }

    }
    /**
     * Holds the value as Object, so callers must cast it to get a typed result back.
     */
    public static final class Value extends Result {
        private final Object value;

        public Value(Object T) {
            super();
            this.value = T;
        }
    }

}
