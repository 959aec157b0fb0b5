package welratec.trakzee.models;


public final class ElockViolationBean {
}
