package mx.org.ixdelix.components.queries;

public class QRYGeografico extends QRYMaster {
	public QRYGeografico() {
		super();
	}
	public String getQueryEstados() {
		return "from mx.org.ixdelix.components.dto.DTOEstados " +
			   "where id_estado != 0 order by id_estado";
	}
}
