/*
 * Builds a media_list_item row for each string title. In mode 0, each row's description and icon
 * come from the matching entry of items. In any other mode, all rows use the single genre, and the
 * row now playing gets an equalizer icon based on MainActivity.currentIndex, sourceType and
 * playedStates.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

import java.util.ArrayList;

public class MediaListAdapter extends ArrayAdapter<String> {
    public int mode;
    public String genre;
    /**
     * In mode 0 it is read at the same position as the titles, so it needs at least as many
     * entries as the titles array.
     */
    public ArrayList<String> items;

    public MediaListAdapter(Context context, int resource, String[] objects, int mode, String genre, ArrayList<String> items){
        super(context, resource, objects);
        this.mode = mode;
        this.genre = genre;
        this.items = items;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored, which is why the
        // ViewHolder lint warning is suppressed.
        View view = View.inflate(getContext(), R.layout.media_list_item, null);
        ImageView genreIcon = view.findViewById(R.id.imgGenre);
        TextView titleView = view.findViewById(R.id.title);
        TextView descriptionView = view.findViewById(R.id.description);
        ImageView playing_eq = view.findViewById(R.id.play_eq);

        titleView.setText(getItem(position));
        ResourceLookup iconMapper = new ResourceLookup();

        switch (mode){
            // Mode 0 never shows the equalizer: it breaks out of the switch to the line that hides
            // it.
            case 0:{
                descriptionView.setText(iconMapper.getStringByName(items.get(position)));
                genreIcon.setImageDrawable(iconMapper.getDrawableByName(items.get(position)));
            }break;
            default:{
                descriptionView.setText(iconMapper.getStringByName(genre));
                genreIcon.setImageDrawable(iconMapper.getDrawableByName(genre));

                // As in MediaCursorAdapter, state 1 starts an animated equalizer and state 2 shows
                // the still one; both need the row to be currentIndex and mode to equal
                // sourceType.
                if (position == MainActivity.currentIndex && mode== MainActivity.sourceType && MainActivity.playedStates[position] == 1) {
                    AnimationDrawable animationDrawable = (AnimationDrawable)  ContextCompat.getDrawable(this.getContext(), R.drawable.ic_equalizer_white_36dp);
                    if (animationDrawable != null) {
                        animationDrawable.start();
                        }
                    playing_eq.setImageDrawable(animationDrawable);
                    playing_eq.setVisibility(View.VISIBLE);
                    return view;
                 }else if (position == MainActivity.currentIndex && mode== MainActivity.sourceType && MainActivity.playedStates[position] == 2) {
                    Drawable eqDrawable =ContextCompat.getDrawable(this.getContext(), R.drawable.ic_equalizer1_white_36dp);
                    playing_eq.setImageDrawable(eqDrawable);
                    playing_eq.setVisibility(View.VISIBLE);
                    return view;
                }
            }break; //for default
        }//switch
        playing_eq.setVisibility(View.GONE);
        return view;
    }  // GetView

}
