/*
 * Looks up resources by name and loads raw text; names are lowercased first, so "Foo" and "foo"
 * find the same drawable or string id.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class ResourceUtils {

    static int getDrawableId(Context context, String name) {
        name = name.toLowerCase();
        // getIdentifier returns 0 when no resource of that name exists, so callers must check for
        // 0.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    static String readRawResource(Context context, int resource) {
        InputStream inputStream = context.getResources().openRawResource(resource);
        if (inputStream != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder out = new StringBuilder();

            try {
                String line;

                // readLine drops line endings, so the lines are joined with nothing between them.
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }
            } catch (IOException e) {
                // On a read error, the partial text read so far is still returned.
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return out.toString();
        }

        return null;
    }

    static int getStringId(Context context, String name) {
        name = name.toLowerCase();
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

}
