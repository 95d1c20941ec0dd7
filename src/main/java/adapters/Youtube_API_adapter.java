/*
 * Fills a list with one row per playlist item held by the application object, each row showing a
 * network-loaded thumbnail and the video title. Row views are recycled through a ViewHolder stored
 * in the view's tag, so getView inflates and looks up children only when no recycled view is
 * passed in.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branelio.learndriving.R;

import helper.GlobalClass;

import jsonParsing.Item;

/**
 * Items come from controller.playlistItems, not from ArrayAdapter's own storage, which receives
 * none. getCount and getItem must therefore read playlistItems.
 */
public class Youtube_API_adapter extends ArrayAdapter<Item> {

    private Context context;
    private GlobalClass controller;
    private ImageLoader mImageLoader;
    LayoutInflater inflator;



    public Youtube_API_adapter(Context _context){
        super(_context,0,0);
        this.context = _context;
        // The application context must be a GlobalClass for this cast to succeed.
        controller=(GlobalClass) context.getApplicationContext();
        // The image loader comes from the GlobalClass singleton rather than from controller.
        this.mImageLoader=GlobalClass.getInstance().getImageLoader();
        this.inflator = LayoutInflater.from(_context);
    }



    @Override
    public int getCount() {
        return controller.playlistItems.size();
    }

    @Override
    public Item getItem(int position) {
        return controller.playlistItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // inflate the layout
            viewHolder=new ViewHolder();
           // Inflated with a null parent, so the layout's own root layout parameters are not
           // applied against the grid.
           convertView = inflator.inflate(R.layout.category_grid_item,null);
            viewHolder.mNetworkImageView=(NetworkImageView)convertView.findViewById(R.id.imgNetwork);
            viewHolder.title=(TextView) convertView.findViewById(R.id.title);

            viewHolder.title.setTypeface(controller.typefaceHeading);
            // A TextView must be selected for marquee ellipsizing to scroll a long title.
            viewHolder.title.setSelected(true);

            // store the holder with the view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mNetworkImageView.setVisibility(View.VISIBLE);
           // If any link in the snippet, thumbnail or URL chain is missing, the URL is cleared so a
           // recycled row drops the previous item's thumbnail.
           try{
           viewHolder.mNetworkImageView.setImageUrl(controller.playlistItems.get(position).snippet.thumbnails.high.url, mImageLoader);
           }
           catch(Exception e){
               viewHolder.mNetworkImageView.setImageUrl(null, mImageLoader);
           }

        // A missing snippet or title falls back to a fixed private-video message, which also
        // overwrites a recycled row's old title.
        try{
        viewHolder.title.setText(controller.playlistItems.get(position).snippet.title.toString());}
        catch(Exception e){
            viewHolder.title.setText("This Video is private");
        }

        return convertView;
    }
    private class ViewHolder {
        NetworkImageView mNetworkImageView;
        TextView title;
    }

}
