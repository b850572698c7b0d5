// Stand-in for the Cloud Firestore SDK (not served here): a query over one collection of the data
// file. Every condition must hold; dates, numbers and strings compare by value.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Runs its conditions against one collection of the data file, which is read again on every run.
 * Unlike the Firestore SDK, addSnapshotListener returns no ListenerRegistration and sends no later
 * snapshots when the data changes.
 */
public class Query {
    final String path;
    private final List<Predicate<Map<String, Object>>> conditions;

    Query(String path, List<Predicate<Map<String, Object>>> conditions) {
        this.path = path;
        this.conditions = conditions;
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(data -> greater(data.get(field), value));
    }

    public Query whereArrayContains(String field, Object value) {
        return where(data -> data.get(field) instanceof List
                && ((List<?>) data.get(field)).stream().anyMatch(item -> same(item, value)));
    }

    public Task<QuerySnapshot> get(Source source) {
        return DataFile.answer(this::run);
    }

    /** Answers once, on the main thread, with every matching document as ADDED. */
    public void addSnapshotListener(EventListener<QuerySnapshot> listener) {
        DataFile.MAIN.post(() -> {
            QuerySnapshot snapshot;
            try {
                snapshot = run();
            } catch (FirebaseFirestoreException e) {
                listener.onEvent(null, e);
                return;
            }
            listener.onEvent(snapshot, null);
        });
    }

    private Query where(Predicate<Map<String, Object>> condition) {
        List<Predicate<Map<String, Object>>> all = new ArrayList<>(conditions);
        all.add(condition);
        return new Query(path, all);
    }

    @SuppressWarnings("unchecked")
    private QuerySnapshot run() throws FirebaseFirestoreException {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (Object document : DataFile.collection(path).values()) {
            Map<String, Object> data = (Map<String, Object>) document;
            if (conditions.stream().allMatch(condition -> condition.test(data))) {
                documents.add(new DocumentSnapshot(data));
            }
        }
        return new QuerySnapshot(documents);
    }

    private static boolean greater(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() > ((Number) value).doubleValue();
        }
        if (stored instanceof Date && value instanceof Date) {
            return ((Date) stored).after((Date) value);
        }
        if (stored instanceof String && value instanceof String) {
            return ((String) stored).compareTo((String) value) > 0;
        }
        return false;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return stored != null && stored.equals(value);
    }
}
