/*
 * Declares no methods; SchedulerModule implements it as a plain type marker.
 */
package scheduling;

public interface Component {
}
