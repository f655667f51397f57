/*
 * Binds cursor rows into media_list_item views that show the title, the genre name and a genre
 * icon, plus an equalizer icon on the row now playing. Views are recycled through a ViewHolder
 * stored in each view's tag. The playing marker depends on shared MainActivity state
 * (currentIndex, sourceType and playedStates), which the click listeners update before they call
 * notifyDataSetChanged.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

public class MediaCursorAdapter extends SimpleCursorAdapter {
    public ResourceLookup iconMapper;
    public Cursor cursor;
    public Context context;
    /**
     * Compared against MainActivity.sourceType to decide whether this list is the one currently
     * playing.
     */
    public int mode;

    /**
     * Caches the four child views of one row so a recycled row skips its findViewById lookups.
     */
    public static class ViewHolder {
        public ImageView genreIcon;
        public TextView titleView ;
        public TextView descriptionView ;
        public  ImageView playEqIcon;

    }

    /** Remember our context so we can use it when constructing views. */
    public MediaCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags, int mode, String genre) {
        // The genre argument is not stored; the cursor is kept in its own field because getView
        // reads it directly.
        super(context, layout, c, from, to, flags);
        cursor =c;
        this.context = context;
        this.mode = mode;
        iconMapper = new ResourceLookup();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Hold on to the ViewHolder to avoid multiple calls to findViewById()
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.media_list_item, null);
            //init View holder
            holder = new  ViewHolder();
            holder.genreIcon =  convertView.findViewById(R.id.imgGenre);
            holder.titleView =  convertView.findViewById(R.id.title);
            holder.descriptionView =  convertView.findViewById(R.id.description);
            holder.playEqIcon =  convertView.findViewById(R.id.play_eq);
            // Storing the holder in the tag is what lets the else branch recover it when the view
            // is reused.
            convertView.setTag(holder);
        }else
        {holder =  (ViewHolder) convertView.getTag();}

        //get cursor data..
        cursor.moveToPosition(position);
        // The cursor must hold genre_id, title and genre_name columns, and it has just been moved
        // to this row's position.
        String genreId = cursor.getString(cursor.getColumnIndex("genre_id"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String desc = cursor.getString(cursor.getColumnIndex("genre_name"));

        holder.titleView.setText(title);
        holder.descriptionView.setText(desc);
        holder.genreIcon.setImageDrawable(iconMapper.getDrawableByName(genreId));

        //for Equalize...playing...
        if (position == MainActivity.currentIndex && mode== MainActivity.sourceType && MainActivity.playedStates[position] == 1) {
            // State 1 on the current row draws the animated equalizer and starts it; playedStates
            // is only indexed when position equals currentIndex and mode matches, because && stops
            // early.
            AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.ic_equalizer_white_36dp);
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            holder.playEqIcon.setImageDrawable(animationDrawable);
            holder.playEqIcon.setVisibility(View.VISIBLE);
            return convertView;
        }else if (position == MainActivity.currentIndex && mode == MainActivity.sourceType  && MainActivity.playedStates[position] == 2) {
            // State 2 draws the still equalizer image instead of the animated one.
            int resId = R.drawable.ic_equalizer1_white_36dp;
            Drawable imgEq = ContextCompat.getDrawable(context, resId);
            holder.playEqIcon.setImageDrawable(imgEq);
            holder.playEqIcon.setVisibility(View.VISIBLE);
            return convertView;
        }
        // Hiding the icon here is needed because a recycled view may still show the icon from the
        // row it displayed before.
        holder.playEqIcon.setVisibility(View.GONE);
        return convertView;
    }

}
