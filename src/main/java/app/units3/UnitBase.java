package app.units3;

/** @noinspection ALL*/
abstract class UnitBase {
}
