/*
 * Empty base type without members, extended by the particle shader program.
 */
package app.media;

public class ParticleProgramBase {
}
