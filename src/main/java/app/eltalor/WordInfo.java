/*
 * Holds the input and result of one TenseDetector.analyze call: the sentence and verb it was
 * given, plus the matched text, whether anything matched, and the tense. Until a match is
 * recorded, it stays at UNKNOWN, not found, with an empty matched form.
 */
package app.eltalor;

public class WordInfo {
    private String sentence;
    private String verb;
    private Tense tense=app.eltalor.Tense.UNKNOWN;
    private String matchedForm="";
    private boolean found= false;
    public String getSentence() {
        return sentence;
    }
    public String getVerb() {
        return verb;
    }
    public String getMatchedForm() {
        return matchedForm;
    }
    public void setMatchedForm(String matchedForm) {
        this.matchedForm=matchedForm;
    }
    public boolean isFound() {
        return found;
    }
    public void setFound(boolean found) {
        this.found = found;
    }
    public void setVerb(String verb) {
        this.verb = verb;
    }
    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
    public Tense getTense() {
        return tense;
    }
    public void setTense(Tense tense) {
        this.tense = tense;
    }
}
