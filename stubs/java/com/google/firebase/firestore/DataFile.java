// Stand-in for the Cloud Firestore SDK (not served here): the "server" is a JSON data file named by
// the system property firestore.data or the environment variable FIRESTORE_DATA, shaped
// {"<collection path>": {"<document id>": {fields}}}. A string in ISO-8601 form
// ("2020-08-01T10:00:00Z") is a timestamp. The file is read again for every request; without it
// the server is unreachable and every request fails with UNAVAILABLE.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

final class DataFile {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Pattern TIMESTAMP =
            Pattern.compile("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d(:\\d\\d(\\.\\d+)?)?(Z|[+-]\\d\\d:\\d\\d)");

    /** Maps document fields to objects by field name: unknown fields are ignored, @Exclude ones not read. */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    out.value(value.toInstant().toString());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    return Date.from(OffsetDateTime.parse(in.nextString()).toInstant());
                }
            }.nullSafe())
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    if (f.getAnnotation(Exclude.class) != null) return true;
                    String name = Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
                    for (Method m : f.getDeclaringClass().getDeclaredMethods()) {
                        boolean getter = m.getName().equals("get" + name) || m.getName().equals("is" + name)
                                || m.getName().equals(f.getName());
                        if (getter && m.getParameterCount() == 0 && m.isAnnotationPresent(Exclude.class)) return true;
                    }
                    return false;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private DataFile() {
    }

    /** The documents (id to fields) of one collection, empty when the file has none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> collection(String path) throws FirebaseFirestoreException {
        String file = System.getProperty("firestore.data", System.getenv("FIRESTORE_DATA"));
        if (file == null || !new File(file).isFile()) {
            throw new FirebaseFirestoreException("UNAVAILABLE: no data file (firestore.data / FIRESTORE_DATA)",
                    FirebaseFirestoreException.Code.UNAVAILABLE, null);
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<String, Object> collections = (Map<String, Object>) value(JsonParser.parseReader(reader));
            Object documents = collections.get(path);
            return documents == null ? new LinkedHashMap<>() : (Map<String, Object>) documents;
        } catch (IOException | RuntimeException e) {
            throw new FirebaseFirestoreException("UNAVAILABLE: cannot read " + file,
                    FirebaseFirestoreException.Code.UNAVAILABLE, e);
        }
    }

    /** Runs the request on the main thread and answers through a Task, as the SDK does. */
    static <T> Task<T> answer(Callable<T> request) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        MAIN.post(() -> {
            try {
                source.setResult(request.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static Object value(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), value(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(value(item));
            return list;
        }
        if (element.isJsonNull()) return null;
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        String text = primitive.getAsString();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) return text.matches("-?\\d+") ? (Object) Long.parseLong(text) : (Object) Double.parseDouble(text);
        return TIMESTAMP.matcher(text).matches() ? Date.from(OffsetDateTime.parse(text).toInstant()) : text;
    }
}
