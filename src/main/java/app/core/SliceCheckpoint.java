/*
 * Value object for five extraction-progress fields. equals, hashCode and toString all cover the
 * same five fields, so equal checkpoints always hash alike. The no-argument constructor leaves the
 * numbers at zero and filePath null.
 */
package app.core;

import android.support.annotation.Nullable;

public final class SliceCheckpoint {
    public int fileExtractionStatus;

    public int previousChunk;

    public long fileOffset;

    public long remainingBytes;

    public String filePath;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof SliceCheckpoint) {
            SliceCheckpoint checkpoint = (SliceCheckpoint) object;

            // filePath is compared null-safely, so two checkpoints that both have a null path can
            // still be equal.
            return this.fileExtractionStatus == checkpoint.fileExtractionStatus
                    && (this.filePath == null ? checkpoint.filePath == null : this.filePath.equals(checkpoint.filePath))
                    && this.fileOffset == checkpoint.fileOffset
                    && this.remainingBytes == checkpoint.remainingBytes
                    && this.previousChunk == checkpoint.previousChunk;
        }

        return false;
    }

    public SliceCheckpoint() {
    }

    public SliceCheckpoint(int status, int chunk, long offset, long remaining, @Nullable String path) {
        this.fileExtractionStatus = status;
        this.filePath = path;
        this.fileOffset = offset;
        this.remainingBytes = remaining;
        this.previousChunk = chunk;
    }


    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, in the same field
        // order as equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.fileExtractionStatus;
        h$ *= 1000003;
        h$ ^= (this.filePath == null ? 0 : this.filePath.hashCode());
        h$ *= 1000003;
        // Folds the long into an int by XOR-ing its high and low halves; for example, 1L << 32
        // becomes 1.
        h$ ^= (int) (this.fileOffset ^ (this.fileOffset >>> 32));
        h$ *= 1000003;
        h$ ^= (int) (this.remainingBytes ^ (this.remainingBytes >>> 32));
        h$ *= 1000003;
        h$ ^= this.previousChunk;
        return h$;
    }

    @Override
    public final String toString() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int chunk = this.previousChunk;
        // String.valueOf turns a null path into "null", so the capacity estimate is still valid.
        return new StringBuilder(String.valueOf(path).length() + 157).append("SliceCheckpoint{fileExtractionStatus=").append(status).append(", filePath=").append(path).append(", fileOffset=").append(offset).append(", remainingBytes=").append(remaining).append(", previousChunk=").append(chunk).append("}").toString();
    }
}
