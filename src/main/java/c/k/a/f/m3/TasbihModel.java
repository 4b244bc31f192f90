package c.k.a.f.m3;

import java.util.Date;

import io.realm.RealmObject;

/**
 * A tasbih kept in the app's Realm: a dua's title and text, how many times it has been counted
 * and the target. The id is a decimal number as text (RealmHelper.nextId); the preference
 * "tasbih_selected" holds the id of the selected one.
 */
public class TasbihModel extends RealmObject {
    private String id;
    private String title;
    private String arabic;
    private String bangla;
    private Date createdAt;
    private Date updatedAt;
    private int target;
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getBangla() {
        return bangla;
    }

    public void setBangla(String bangla) {
        this.bangla = bangla;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
