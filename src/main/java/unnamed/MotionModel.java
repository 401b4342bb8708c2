package unnamed;

/**
 * Describes a source of motion acting on a position and velocity.
 */
interface MotionModel {

  /**
   * @return whether the simulated object has reached an equilibrium point.
   * @param position is a position.
   * @param velocity is a velocity.
   */
  boolean isAtEquilibrium(float position, float velocity);

  /**
   * @return the acceleration to apply to the given position and velocity.
   * @param position is a position.
   * @param velocity is a velocity.
   */
  float getAcceleration(float position, float velocity);
}
