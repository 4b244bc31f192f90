package app.quran.core.feature.data.model;

/**
 * One hit of a hadith search as the result screen (HadisSearchResultActivity) fills it from the
 * server's reply.
 */
public class HadithModel {
    public String arabicText;
    public String source;
    public String hadithText;
    public String hadithNo;
    /** The hit's book ("hadith_id" in the reply). */
    public String bookId;
}
