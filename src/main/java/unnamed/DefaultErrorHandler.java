/*
 * Hands each exception reported through ScheduleErrorListener to a static handler in
 * TransportImpl, using one shared instance from getInstance.
 */
package unnamed;

final class DefaultErrorHandler implements ScheduleErrorListener {
    private static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    public static ScheduleErrorListener getInstance() {
        return INSTANCE;
    }

    private DefaultErrorHandler() {
    }

    @Override // unnamed.ScheduleErrorListener
    public void onSchedule(Exception e) {
        TransportImpl.access$21300(e);
    }
}
