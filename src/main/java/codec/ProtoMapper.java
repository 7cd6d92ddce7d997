package codec;

import java.time.Instant;

/**
 * Maps protobuf values to the values stored in the database.
 */
public final class ProtoMapper {
    private ProtoMapper() {
    }

    /** A protobuf Timestamp as epoch milliseconds; an unset one as 0. */
    public static long decodeTimestamp(Instant created) {
        return created == null ? 0L : created.toEpochMilli();
    }
}
