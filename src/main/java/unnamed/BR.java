package unnamed;

/**
 * Ids of the bindable properties (the data binding compiler writes this class into the app).
 * 0 stands for a change of the whole object; the others name the layout variables.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;

    public static final int fragment = 2;

    public static final int model = 3;
}
