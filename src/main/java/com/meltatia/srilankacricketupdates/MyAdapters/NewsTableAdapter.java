/*
 * Fills a list view with news rows showing the title, date, an image and either the article body
 * or a prompt to open it. Items whose category is "GoogleNews" or "MatchScoreCard" are treated as
 * external links: the row shows the prompt, trims the photo URL, and a tap sends the item's link
 * to the browser. Any other item shows its HTML body, and tapping it does nothing.
 */
package com.meltatia.srilankacricketupdates.MyAdapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.meltatia.srilankacricketupdates.Model.NewsModel;
import com.meltatia.srilankacricketupdates.R;

import java.util.List;

public class NewsTableAdapter extends BaseAdapter {
    Context context;
    String[] result = {"kkk", "jkj"
    };
    int[] imageId;
    List<NewsModel> newsList;
    private static LayoutInflater inflater = null;

    public NewsTableAdapter(Context context, List<NewsModel> newsList) {
        this.context = context;
        this.newsList = newsList;
        // Shared static inflater, replaced by each new adapter's context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The list must be non-null; it is kept by reference, so later edits to it change what is
        // shown.
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView title;
        TextView hashtag;
        SmartImageView newsimage;
        TextView news;
        TextView date;
        TextView lost;
        TextView npr;
        TextView pts;
        TextView won;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder = new Holder();
        View rowView = inflater.inflate(R.layout.news_listliew_item, null);
        holder.title = (TextView) rowView.findViewById(R.id.title1);
        holder.newsimage = (SmartImageView) rowView.findViewById(R.id.image13);
        holder.news = (TextView) rowView.findViewById(R.id.news);
        holder.date = (TextView) rowView.findViewById(R.id.date);

        holder.title.setText(newsList.get(position).title);
        // category must be non-null, since equals is called on it; the match is exact and
        // case-sensitive, so "googlenews" counts as an ordinary article.
        if (newsList.get(position).category.equals("GoogleNews") || newsList.get(position).category.equals("MatchScoreCard")) {

            holder.news.setText(Html.fromHtml("Tap to Open in browser"));
            // Removes a fixed host prefix from the photo URL; if the URL does not start with that
            // prefix it is passed on unchanged.
            holder.newsimage.setImageUrl(newsList.get(position).photo.replace("http://news-images.example/",""));
        } else {
            // The body is parsed as HTML, so tags in fullnews become styled text rather than
            // appearing literally.
            holder.news.setText(Html.fromHtml(newsList.get(position).fullnews));
            // Forces the body to show for ordinary articles, whatever visibility the row layout
            // gives it.
            holder.news.setVisibility(View.VISIBLE);
            holder.newsimage.setImageUrl(newsList.get(position).photo);
        }

        holder.date.setText(newsList.get(position).newsDate);


        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the two external-link categories respond to a tap; it repeats the category
                // test used when the row was filled.
                if (newsList.get(position).category.equals("GoogleNews")
                        || newsList.get(position).category.equals("MatchScoreCard")) {
                    // Links that are null or 20 characters or shorter are ignored, so a blank or
                    // very short value never starts the browser.
                    if (newsList.get(position).link != null && newsList.get(position).link.length() > 20) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Required because the context here need not be an Activity, and starting
                        // an activity from a non-Activity context without this flag throws.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setData(Uri.parse(newsList.get(position).link));
                        context.startActivity(i);
                    }
                }

            }
        });

        return rowView;
    }

}
