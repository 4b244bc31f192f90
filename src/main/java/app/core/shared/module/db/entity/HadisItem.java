package app.core.shared.module.db.entity;

import com.alverix.alquran.common.model.HadithDetails;

/**
 * One hadith of a topic as the chapter screen (ExpandableChapterDetailsActivity) fills it from the
 * server's reply; stored as a HadithDetails row.
 */
public class HadisItem {
    public String rootName;
    public String hadithId;
    public String topicId;
    public String hadithNo;
    public String banglaTitle;
    public String engDetails;
    public String banglaDetails;
    public String arabicDetails;
    public String explanation;
    public String source;

    public HadithDetails toHadithDetails() {
        HadithDetails details = new HadithDetails();
        details.setRootHadisName(rootName);
        details.setHadith_id(hadithId);
        details.setTopic_id(topicId);
        details.setHadith_no(hadithNo);
        details.setBangla_title(banglaTitle);
        details.setEng_details(engDetails);
        details.setBangla_details(banglaDetails);
        details.setArabic_details(arabicDetails);
        details.setExplanation(explanation);
        details.setSource(source);
        return details;
    }
}
