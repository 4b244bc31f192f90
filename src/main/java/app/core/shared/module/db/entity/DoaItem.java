package app.core.shared.module.db.entity;

import com.alverix.alquran.common.model.DuaDetail;

/**
 * One dua as DuaCategoryDetailsActivity reads it from the server, with public fields; it is stored
 * as the DuaDetail row (table DuaDetail) it converts to, whose id is the server's id.
 */
public class DoaItem {
    public String id;
    public String categoryId;
    public String name;
    public String arabic;
    public String bangla;
    public String english;
    public String banglaMeaning;
    public String fajilat;
    public String audioUrl;

    public DuaDetail toDuaDetail() {
        DuaDetail detail = new DuaDetail(categoryId, name, arabic, english, bangla, banglaMeaning, fajilat, audioUrl);
        detail.setId(id == null || id.isEmpty() ? null : Integer.valueOf(id));
        return detail;
    }
}
