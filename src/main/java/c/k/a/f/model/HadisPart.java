package c.k.a.f.model;

/**
 * One PDF volume of a hadith collection: its name (also the base of its file name), its size in
 * MB as shown in the list, and the address of its PDF.
 */
public class HadisPart {
    public String partName;
    public String partSize;
    public String pdfUrl;

    public HadisPart() {
    }
}
