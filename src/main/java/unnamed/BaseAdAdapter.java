package unnamed;

public class BaseAdAdapter extends BaseAdLoader {



}
