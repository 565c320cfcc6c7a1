package com.meltatia.srilankacricketupdates;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of a list screen's request (the activity_list and activity_pager layouts): hides the
 * progress bar, then shows the rows, or a "coming soon" text when the answer is empty or an
 * error. As on the schedule screen, a network failure hides the progress bar and toasts.
 */
public abstract class ListScreenCallback<T> implements retrofit2.Callback<List<T>> {
    private final Activity activity;
    private final String title;

    public ListScreenCallback(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    protected abstract void show(List<T> rows);

    @Override
    public void onResponse(Call<List<T>> call, Response<List<T>> response) {
        // This is hidden before either branch runs. A layout using this callback without
        // R.id.progressBar makes this line throw.
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        // Retrofit gives a null body for a non-2xx status, so an error status takes the same
        // branch as an empty list.
        List<T> rows = response.body();
        if (rows != null && rows.size() > 0) {
            show(rows);
        } else {
            TextView label = (TextView) activity.findViewById(R.id.label);
            label.setText(title + " \n COMMING SOON");
        }
    }

    @Override
    public void onFailure(Call<List<T>> call, Throwable t) {
        // The label is left unset here, so after a failure the screen shows only the toast.
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        Toast.makeText(activity, "Check your internet connection and try again", Toast.LENGTH_LONG).show();
    }
}
