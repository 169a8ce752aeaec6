package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The short-drama SDK stand-in's catalogue and card factory (see DJXSdk). */
final class StandInDrama implements IDJXWidgetFactory, IDJXService {
    private final Context context;
    private final List<DJXDrama> catalogue = new ArrayList<>();

    StandInDrama(Context context) {
        this.context = context;
        try (InputStream in = DJXSdk.class.getResourceAsStream("dramas.json")) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            in.transferTo(text);
            JSONArray items = new JSONArray(text.toString(StandardCharsets.UTF_8.name()));
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                DJXDrama drama = new DJXDrama();
                drama.id = item.getLong("id");
                drama.title = item.getString("title");
                drama.type = item.getString("type");
                drama.total = item.getInt("total");
                drama.status = item.getInt("status");
                drama.desc = item.getString("desc");
                drama.coverImage = DJXSdk.class.getResource(item.getString("cover")).toString();
                catalogue.add(drama);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the bundled drama catalogue can't be read", e);
        }
    }

    @Override
    public void requestAllDrama(IDJXService.Callback callback) {
        callback.onSuccess(new ArrayList<>(catalogue));
    }

    @Override
    public void loadDramaCard(DJXWidgetDramaCardParams params, int dramaId, IDJXWidgetFactory.Callback callback) {
        for (DJXDrama drama : catalogue) {
            if (drama.id == dramaId) {
                callback.onSuccess(new DramaCard(context, drama, params));
                return;
            }
        }
        callback.onError(-1, "no drama " + dramaId);
    }
}
