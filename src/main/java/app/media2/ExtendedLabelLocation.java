package app.media2;

public class ExtendedLabelLocation extends LabelBitmapLoader {

    public static float scaleX = 415.0f;
    public static float scaleY = 301.0f;
    public static char mode = 'l';
    public String text;


    @Override
    public void setLabel(String label) {
        this.text = label;
    }


    /**
     * Returns the text stored by setLabel, which is null before any call. Each call also bumps the
     * static scale and mode counters.
     */
    @Override
    public String getLabel() {
        String result;

        float temp1 = 1.0f;
        scaleX = scaleX + temp1;
        scaleY = scaleY + temp1;
        scaleX = scaleX + temp1;
        mode++;

        scaleX = scaleX + temp1;
        scaleY = scaleY + temp1;
        scaleX = scaleX + temp1;


        result = text;

        return result;


    }

}
