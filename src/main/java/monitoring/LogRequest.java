package monitoring;

/**
 * A request for the device's monitoring logs: its id, the device it names and the time range, as
 * the server sends them (the times as text, read by LogRequestValidator).
 */
public final class LogRequest {
    private final String requestId;
    private final String deviceId;
    private final String from;
    private final String to;

    public LogRequest(String requestId, String deviceId, String from, String to) {
        this.requestId = requestId;
        this.deviceId = deviceId;
        this.from = from;
        this.to = to;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
