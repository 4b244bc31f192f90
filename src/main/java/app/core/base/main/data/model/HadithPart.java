package app.core.base.main.data.model;

import com.alverix.alquran.common.model.HadithChapter;

/**
 * One part (topic) of a hadith book as the part list builds it: a HadithChapter row, set through
 * the names the part list uses.
 */
public class HadithPart extends HadithChapter {

    public void setBookName(String bookName) {
        setRootHadithName(bookName);
    }

    public void setHadithId(String hadithId) {
        setHadith_id(hadithId);
    }

    public void setTopicId(String topicId) {
        setTopic_id(topicId);
    }

    public void setTotalEng(String totalEng) {
        setTotal_eng(totalEng);
    }

    public void setTotalBangla(String totalBangla) {
        setTotal_bangla(totalBangla);
    }

    public void setHadithRange(String hadithRange) {
        setHadith_range(hadithRange);
    }
}
