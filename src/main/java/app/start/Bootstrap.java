package app.start;

public interface Bootstrap {

    final class Holder {
        public final static Holder instance = new Holder();
    }

    static boolean initialize() {
        // Touches the holder so it is initialized together with this interface
        Holder holder = Holder.instance;
        return true;
    }

    boolean begin = initialize();

}
