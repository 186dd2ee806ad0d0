package unnamed;

abstract class AbstractAction {
    abstract void execute();
}
