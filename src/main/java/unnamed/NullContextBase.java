package unnamed;

class NullContextBase extends AlarmTask {
    protected NullContextBase() {
        super(null);
    }

}
