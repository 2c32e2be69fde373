package app.units.convert2;

/**
 * Volatile fields make writes visible to other threads without locking. system is static and
 * shared by every instance.
 */
abstract class ConverterState {
	volatile app.format.ShowRootsFragment handle;
	volatile IllegalAccessException failure;
	static System system;
	volatile System systemRef;
}
