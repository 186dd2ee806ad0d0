package unnamed;

import android.database.Cursor;
import android.net.Uri;

interface ContentQuerier {
    Cursor query(Uri uri);
}
