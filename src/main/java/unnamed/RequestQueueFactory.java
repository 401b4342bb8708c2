package unnamed;

public class RequestQueueFactory extends com.android.volley.toolbox.Volley {}
