package unnamed;

public class BaseAdAdapter extends MraidBridge {



}
