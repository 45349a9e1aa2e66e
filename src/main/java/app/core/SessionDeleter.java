package app.core;

import java.io.File;

/**
 * Deletes the files of a session once it is in a terminal state.
 */
public final class SessionDeleter implements Action {

    public final SessionRepository repository;

    public final int sessionId;

    public SessionDeleter(SessionRepository repository, int sessionId) {
        this.repository = repository;
        this.sessionId = sessionId;
    }

    /**
     * Call this only on an instance built by the three-provider constructor. On the activity-based
     * one, the casts to Provider throw ClassCastException.
     */
    @Override
    public final Object deleteSession() {
        SessionRepository repository = this.repository;
        int sessionId = this.sessionId;

        SessionRecord sessionRecord = repository.getRecord(sessionId);

        // Only proceed if the session to be removed is in a terminal state
        SessionState state = sessionRecord.state;

        // Only statuses 4, 5 and 6 count as terminal; any other status throws below and nothing is
        // deleted.
        boolean terminalSession = state.status == 5
                || state.status == 6
                || state.status == 4;

        if (!terminalSession) {
            throw new SessionDeletionException(
                    String.format("Could not safely delete session %d because it is not in a terminal state.", sessionId),
                    sessionId
            );
        }

        // Delete the session file
        SessionFileStore fileStore = repository.fileStore;
        String fileName = state.fileName;
        int id = sessionRecord.id;
        long timestamp = state.timestamp;

        // The existence check keeps deleteFile from being called on a file that is already gone.
        // The path is built again for the delete, so both calls must resolve to the same file.
        if (fileStore.getSessionFile(id, timestamp, fileName).exists()) {
            SessionFileStore.deleteFile(
                    fileStore.getSessionFile(id, timestamp, fileName)
            );
        }

        // For statuses 5 and 6, also delete the file of that name in the root directory
        state = sessionRecord.state;

        // Statuses 5 and 6 also remove a same-named file from the root directory. Status 4 removes
        // only the session file.
        if (state.status == 5 || state.status == 6) {
            fileStore = repository.fileStore;
            fileName = state.fileName;

            if (new File(fileStore.getRootDirectory(), fileName).exists()) {
                SessionFileStore.deleteFile(
                        new File(fileStore.getRootDirectory(), fileName)
                );
            }
        }

        // There is no result; callers only learn of failure through the exception thrown above.
        return null;
    }
}
